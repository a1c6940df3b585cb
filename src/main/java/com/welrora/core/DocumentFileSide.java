/*
 * Names the sides or pages of an identity document image.
 */
package com.welrora.core;

public enum DocumentFileSide {
    FRONT,
    BACK,
    INSIDE_LEFT,
    INSIDE_RIGHT
}
