/*
 * Stand-in for the TopOn ad SDK: the download confirmation an ad network may ask for.
 */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
