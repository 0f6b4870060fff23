/*
 * Enumerates file kinds, each carrying a fixed int code, and converts codes back to constants.
 */
package com.lannevan.hengtong.enumer;

public enum FileTypeEnum {

    图片(0),

    视频(1), APK(2), 文件(3),

    其他(20);

    private final int value;

    private FileTypeEnum(int value) {
        this.value = value;
    }

    /**
     * This overloads the generated valueOf(String). Codes 0 to 3 and 20 map to their own
     * constants, and any other code, such as 7, falls back to 其他.
     */
    public static FileTypeEnum valueOf(int value) {
        //手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return 图片;
            case 1:
                return 视频;
            case 2:
                return APK;
            case 3:
                return 文件;
            case 20:
                return 其他;
            default:
                return 其他;
        }
    }

    public int value() {
        return this.value;
    }

}
