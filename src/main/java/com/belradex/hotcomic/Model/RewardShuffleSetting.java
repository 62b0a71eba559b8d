/*
 * Public-field setting pairing a name with int min and max bounds.
 */
package com.belradex.hotcomic.Model;

public class RewardShuffleSetting {
    public String name;
    public int min;
    public int max;
}
