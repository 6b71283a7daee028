package com.belnozo.file.util;

import java.util.Random;

/**
 * Random figures for the screens.
 */
public class RandDataUntil {

    private static final Random RANDOM = new Random();

    /** A number from 0 up to, not including, max. */
    public static int getNum(int max) {
        return RANDOM.nextInt(max);
    }
}
