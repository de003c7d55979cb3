/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pellalix.channelagent;

public class SdkInfo
{
}
