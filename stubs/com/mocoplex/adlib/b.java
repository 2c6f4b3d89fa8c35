/*
 * Stand-in for the adlib ad SDK's ad listener (an ad service, not rebuilt): it holds the config
 * that the project's AdConfigManager hands it.
 */
package com.mocoplex.adlib;

import lib.page.core.AdConfig;

public class b {
    public AdConfig w;
}
