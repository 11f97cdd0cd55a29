/*
 * Fieldless pay result that the game's onPay listener receives.
 */
package com.pellalix.channelagent;

public class PayData {
}
