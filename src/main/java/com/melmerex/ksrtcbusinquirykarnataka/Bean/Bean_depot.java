/*
 * An immutable pair of a depot name and its contact number, which the list adapter reads for
 * display, search and dialing.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Bean;

public class Bean_depot {

    private String depotName;
    private String depotContact;


    public Bean_depot(String depotName, String depotContact) {
        this.depotName = depotName;
        this.depotContact = depotContact;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getDepotContact() {
        return depotContact;
    }
}
