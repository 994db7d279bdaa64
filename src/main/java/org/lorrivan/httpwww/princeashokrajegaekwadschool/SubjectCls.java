package org.lorrivan.httpwww.princeashokrajegaekwadschool;

public class SubjectCls {
    private String subjectName, subjectFileName;

    public SubjectCls(String syllId, String subjectName, String subjectFileName) {
        this.subjectName = subjectName;
        this.subjectFileName = subjectFileName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectFileName() {
        return subjectFileName;
    }
}
