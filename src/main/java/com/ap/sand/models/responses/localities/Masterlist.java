/*
 * Holds one locality's code and name as text exactly as the JSON gives them; Gson fills the fields
 * through the LOCALITY_CODE and LOCALITY_NAME keys, not through the setters.
 */
package com.ap.sand.models.responses.localities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Masterlist {

@SerializedName("LOCALITY_CODE")
@Expose
private String lOCALITYCODE;
@SerializedName("LOCALITY_NAME")
@Expose
private String lOCALITYNAME;

public String getLOCALITYCODE() {
return lOCALITYCODE;
}

public String getLOCALITYNAME() {
return lOCALITYNAME;
}

public void setLOCALITYCODE(String lOCALITYCODE) {
this.lOCALITYCODE = lOCALITYCODE;
}

public void setLOCALITYNAME(String lOCALITYNAME) {
this.lOCALITYNAME = lOCALITYNAME;
}

}
