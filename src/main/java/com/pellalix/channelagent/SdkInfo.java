/*
 * Empty class with no fields or methods, so instances carry nothing.
 */
package com.pellalix.channelagent;

public class SdkInfo {
}
