package org.lorrivan.httpwww.princeashokrajegaekwadschool;

public class GrNumberCls {
    private String grNumber, paymentStatus, paymentDate, expDate;

    public GrNumberCls(String grId, String grNumber, String paymentStatus, String paymentDate, String expDate, String uid) {
        this.grNumber = grNumber;
        this.paymentStatus = paymentStatus;
        this.paymentDate = paymentDate;
        this.expDate = expDate;
    }

    public String getGrNumber() {
        return grNumber;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getExpDate() {
        return expDate;
    }
}
