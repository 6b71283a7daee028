/*
 * Stand-in for the TopOn ad SDK: what a dismissed splash ad tells besides the ad.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
