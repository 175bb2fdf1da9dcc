/*
 * Empty abstract type with no members; passing an instance to a d_2 constructor sets its type to
 * 23.
 */
package com.bumptech.glide;

public abstract class c {
}
