package com.obmeno.citizen.network.result;

/**
 * An elected member: the same entry as a directory item, plus the mark that makes it the first
 * row of its zone group in the list.
 */
public class InnerElectedMembers extends InnerContent {

    private transient boolean header;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
