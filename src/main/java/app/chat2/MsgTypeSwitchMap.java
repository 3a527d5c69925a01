/*
 * Maps MsgTypeEnum ordinals to small case numbers for switch statements: text is 1, image 2, audio
 * 3, custom 4, and every other type is 0. Each NoSuchFieldError catch lets the table still be
 * built if that constant is missing from the enum at runtime.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public abstract class MsgTypeSwitchMap {
    public static final int[] $SwitchMap$com$netease$nimlib$sdk$msg$constant$MsgTypeEnum;

    static {
        int[] tmp = new int[MsgTypeEnum.values().length];

        try {
            tmp[MsgTypeEnum.text.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            tmp[MsgTypeEnum.image.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            tmp[MsgTypeEnum.audio.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            tmp[MsgTypeEnum.custom.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$netease$nimlib$sdk$msg$constant$MsgTypeEnum = tmp;
    }
}
