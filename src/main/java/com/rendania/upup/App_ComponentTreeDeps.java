/*
 * Empty holder class for the App component tree; it declares no members.
 */
package com.rendania.upup;

public final class App_ComponentTreeDeps {
}
