package com.zalderix.police.View.poplayouts;

/**
 * The kinds of phone records a records list can show, each with the index the list is given.
 */
public enum RecordType {
    addressBook(0),
    callRecords(1),
    smsRecords(2);

    private final int index;

    RecordType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
