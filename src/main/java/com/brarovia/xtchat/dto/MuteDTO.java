/*
 * Holds a boolean tallOffAll flag and an untyped tallOffList value, with plain getters and setters
 * and a text form for logging.
 */
package com.brarovia.xtchat.dto;

public class MuteDTO {
    private boolean tallOffAll;
    private Object tallOffList;

    @Override
    public String toString() {
        // The list is printed through its own toString inside single quotes, so a null list prints
        // as 'null'.
        return "MuteDTO{" +
                "tallOffAll=" + tallOffAll +
                ", tallOffList='" + tallOffList + '\'' +
                '}';
    }

    public Object getTallOffList() {
        return tallOffList;
    }

    public void setTallOffList(Object tallOffList) {
        this.tallOffList = tallOffList;
    }

    public boolean isTallOffAll() {
        return tallOffAll;
    }

    public void setTallOffAll(boolean tallOffAll) {
        this.tallOffAll = tallOffAll;
    }
}
