/*
 * Carries FTYPE, FDISTRICT, FMANDAL, FRURAL_URBAN and username as plain mutable strings with
 * getters, setters and a readable toString.
 */
package com.ap.sand.models;

public class PostDistrict {
    /**
     * There are no serialization annotations, so a mapper working from field names, such as Gson
     * by default, would use these exact upper-case names, e.g. FRURAL_URBAN, as keys.
     */
    private String FTYPE ;

    private String FDISTRICT ;

    private String FMANDAL ;

    private String FRURAL_URBAN ;

    private String username ;

    public String getFTYPE ()
    {
        return FTYPE;
    }

    public void setFTYPE (String FTYPE) {
        this.FTYPE = FTYPE;
    }

    public String getFDISTRICT ()
    {
        return FDISTRICT;
    }

    public void setFDISTRICT (String FDISTRICT)
    {
        this.FDISTRICT = FDISTRICT;
    }

    public String getFMANDAL ()
    {
        return FMANDAL;
    }

    public void setFMANDAL (String FMANDAL)
    {
        this.FMANDAL = FMANDAL;
    }

    public String getFRURAL_URBAN ()
    {
        return FRURAL_URBAN;
    }

    public void setFRURAL_URBAN (String FRURAL_URBAN)
    {
        this.FRURAL_URBAN = FRURAL_URBAN;
    }

    public String getUsername ()
    {
        return username;
    }

    public void setUsername (String username)
    {
        this.username = username;
    }

    /**
     * Builds the text by concatenation, so unset fields print as the word null instead of failing.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [FTYPE = "+FTYPE+", FDISTRICT = "+FDISTRICT+", FMANDAL = "+FMANDAL+", FRURAL_URBAN = "+FRURAL_URBAN+", username = "+username+"]";
    }

}
