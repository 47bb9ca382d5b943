package com.galbelix.login.utils;

/**
 * Has no members, so it provides nothing to call.
 */
public class StringUtils {
}
