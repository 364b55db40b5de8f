package dev.company.android.darawan.medicallaboratoryscience;

/**
 * Plain holder filled by DatabaseHelper. The field numbers do not match column numbers: R3 holds
 * column 4, R4 column 3, R8 column 7, R9 column 8 and R99 column 9. Fields a query does not set
 * stay null or 0.
 */
public class Employee {
    private int id;
    private int p;
    private String r1;
    private String r2;
    private String r3;
    private String r4;
    private String r5;
    private String r6;
    /**
     * Only getcontent sets r7, from column 0.
     */
    private int r7;
    private String r8;
    private String r9;
    private String r99;

    public Employee() {
    }

    public int getId() { return id; }

    public void setId(int id) {this.id = id;}

    public int getP() { return p;  }

    public void setP(int p) {this.p = p;}

    public String getR1() {return r1;}

    public void setR1(String r1) {this.r1 = r1;}

    public String getR2() {
        return r2;
    }

    public void setR2(String r2) {
        this.r2 = r2;
    }

    public String getR3() {return r3;}

    public void setR3(String r3) {this.r3 = r3;}

    public String getR4() {return r4; }

    public void setR4(String r4) {this.r4 = r4;}

    public String getR5() {return r5;}

    public void setR5(String r5) {this.r5 = r5;}

    public String getR6() {return r6;  }

    public void setR6(String r6) {this.r6 = r6;}

    public int getR7() {return r7; }

    public void setR7(int r7) {this.r7 = r7;}

    public String getR8() { return r8; }

    public void setR8(String r8) { this.r8 = r8;}

    public String getR9() { return r9; }

    public void setR9(String r9) { this.r9 = r9;}

    public String getR99() { return r99; }

    public void setR99(String r99) { this.r99 = r99;}
}
