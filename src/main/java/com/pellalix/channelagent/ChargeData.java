/*
 * Fieldless charge result that the game's onCharge listener receives.
 */
package com.pellalix.channelagent;

public class ChargeData {
}
