/*
 * Adds nothing to the common fields; it gives signUpSuccess a type of its own.
 */
package com.dordevio.android.statistic.entity;

public class SignUpSuccessParam extends ComParam {
}
