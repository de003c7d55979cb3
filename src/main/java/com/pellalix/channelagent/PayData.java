/*
 * Has no fields; an instance only signals a pay result to onPay.
 */
package com.pellalix.channelagent;

public class PayData
{
}
