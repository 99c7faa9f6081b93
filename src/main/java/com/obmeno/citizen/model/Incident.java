package com.obmeno.citizen.model;

/**
 * An SOS incident type: the name shown in the spinner and the code sent for it.
 */
public class Incident {
    private String incidentname;
    private String incidentCode;

    public Incident(String incidentname, String incidentCode) {
        this.incidentname = incidentname;
        this.incidentCode = incidentCode;
    }

    public String getIncidentname() {
        return incidentname;
    }

    public String getIncidentCode() {
        return incidentCode;
    }

    @Override
    public String toString() {
        return incidentname;
    }
}
