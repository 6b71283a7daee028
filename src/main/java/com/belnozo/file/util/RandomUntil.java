package com.belnozo.file.util;

import java.util.Random;

/**
 * Random numbers for the lists' made-up counts.
 */
public class RandomUntil {

    private static final Random RANDOM = new Random();

    /** A number from min to max, both included. */
    public static int getNums(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
