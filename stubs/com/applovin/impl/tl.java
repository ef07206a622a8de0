// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: an ad object the mappers read.
package com.applovin.impl;

public class tl {
}
