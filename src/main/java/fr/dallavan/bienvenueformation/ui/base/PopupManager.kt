/*
 * Declares PopupManager as a singleton object with no members, so it holds no state or behaviour.
 */
package fr.dallavan.bienvenueformation.ui.base

object PopupManager
