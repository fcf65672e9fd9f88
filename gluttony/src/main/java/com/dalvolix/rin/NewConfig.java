/*
 * Declares the NewConfig class, which has no fields or methods.
 */
package com.dalvolix.rin;

public class NewConfig {
}
