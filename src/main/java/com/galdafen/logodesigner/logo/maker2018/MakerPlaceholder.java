/*
 * Declares an empty final class in the base package with no members.
 */
package com.galdafen.logodesigner.logo.maker2018;

public final class MakerPlaceholder {
}
