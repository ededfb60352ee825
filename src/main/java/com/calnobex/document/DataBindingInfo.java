/*
 * A public class that declares no fields, no methods and no constructors.
 */
package com.calnobex.document;

public class DataBindingInfo {
}
