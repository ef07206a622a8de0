/*
 * Shared mutable lookup from unit id to type, which YandexAdEntry consults every time two entries
 * are compared.
 */
package com.lemon.is.md.yandex;

import java.util.HashMap;
import java.util.Map;

/**
 * Yandex ad unit ids and their type; the type orders the loaded interstitials (lower first).
 */
public final class YandexAdUnits {
    public static final Map<String, Integer> unitTypes = new HashMap<>();
}
