/*
 * Has no fields; an instance only marks a charge result sent to onCharge.
 */
package com.pellalix.channelagent;

public class ChargeData
{
}
