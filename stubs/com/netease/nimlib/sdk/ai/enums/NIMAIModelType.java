// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the kind of model an AI user runs on.
package com.netease.nimlib.sdk.ai.enums;

public enum NIMAIModelType {
    UNKNOWN(0), QWEN(1), AZURE(2), PRIVATE(3);

    private final int value;

    NIMAIModelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of [value]; UNKNOWN for a value no type has. */
    public static NIMAIModelType typeOfValue(int value) {
        for (NIMAIModelType type : values()) {
            if (type.value == value) return type;
        }
        return UNKNOWN;
    }
}
