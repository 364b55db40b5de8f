/*
 * Holds one content row as plain fields with getters and setters. DatabaseHelper fills it by
 * column position, so which fields are set depends on the query that built it.
 */
package dev.company.android.darawan.medicallaboratoryscience;

/**
 * Plain holder of an appdb row, filled by DatabaseHelper. Fields a query does not set stay null
 * or 0.
 */
public class Employee {
    private int id;
    private int p;
    /**
     * Column 1 of appdb, or of babat when built by getwordsearch.
     */
    private String section;
    /**
     * Column 2 of appdb; getwordsearch never sets it.
     */
    private String title;
    /**
     * Column 4 of appdb.
     */
    private String sectionImage;
    /**
     * Column 3 of appdb.
     */
    private String content;
    private String r5;
    /**
     * Column 6; only getsub and getcontent set it.
     */
    private String firstImage;
    /**
     * Only getcontent sets favouriteId, from column 0.
     */
    private int favouriteId;
    /**
     * Column 7; only getcontent sets it.
     */
    private String secondImage;
    /**
     * Column 8; only getcontent sets it.
     */
    private String thirdImage;
    /**
     * Column 9; every appdb query except getword sets it.
     */
    private String icon;

    public Employee() {
    }

    public int getId() { return id; }

    public void setId(int id) {this.id = id;}

    public int getP() { return p;  }

    public void setP(int p) {this.p = p;}

    public String getSection() {return section;}

    public void setSection(String section) {this.section = section;}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSectionImage() {return sectionImage;}

    public void setSectionImage(String sectionImage) {this.sectionImage = sectionImage;}

    public String getContent() {return content; }

    public void setContent(String content) {this.content = content;}

    public String getR5() {return r5;}

    public void setR5(String r5) {this.r5 = r5;}

    public String getFirstImage() {return firstImage;  }

    public void setFirstImage(String firstImage) {this.firstImage = firstImage;}

    public int getFavouriteId() {return favouriteId; }

    public void setFavouriteId(int favouriteId) {this.favouriteId = favouriteId;}

    public String getSecondImage() { return secondImage; }

    public void setSecondImage(String secondImage) { this.secondImage = secondImage;}

    public String getThirdImage() { return thirdImage; }

    public void setThirdImage(String thirdImage) { this.thirdImage = thirdImage;}

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon;}
}
