package org.lorrivan.httpwww.princeashokrajegaekwadschool;

// One subject's row of a report card: its marks for the exam asked for.
public class FaCls {
    private String subjectTxt, fa, gp, FA1GD, FA2GD, FA3GD, FA4GD, SA1GD, SA2GD;

    public FaCls(String subjectTxt, String fa, String gp, String FA1GD, String FA2GD, String FA3GD, String FA4GD, String SA1GD, String SA2GD) {
        this.subjectTxt = subjectTxt;
        this.fa = fa;
        this.gp = gp;
        this.FA1GD = FA1GD;
        this.FA2GD = FA2GD;
        this.FA3GD = FA3GD;
        this.FA4GD = FA4GD;
        this.SA1GD = SA1GD;
        this.SA2GD = SA2GD;
    }

    public String getsubjectTxt() {
        return subjectTxt;
    }

    public String getfa() {
        return fa;
    }

    public String getgp() {
        return gp;
    }

    public String getFA1GD() {
        return FA1GD;
    }

    public String getFA2GD() {
        return FA2GD;
    }

    public String getFA3GD() {
        return FA3GD;
    }

    public String getFA4GD() {
        return FA4GD;
    }

    public String getSA1GD() {
        return SA1GD;
    }

    public String getSA2GD() {
        return SA2GD;
    }
}
