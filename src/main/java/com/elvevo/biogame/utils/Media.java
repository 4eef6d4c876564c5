/*
 * Empty class with no fields or methods.
 */
package com.elvevo.biogame.utils;

public class Media
{
}
