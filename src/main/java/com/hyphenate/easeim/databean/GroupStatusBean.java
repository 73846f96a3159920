/*
 * Holds a numeric money type plus an amount and warning text, both kept as strings behind getters
 * and setters.
 */
package com.hyphenate.easeim.databean;

public class GroupStatusBean {
    public int moneyType;

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String warnings;

    public String getWarnings() {
        return warnings;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }
}
