/*
 * Event that carries whether a locate attempt succeeded.
 */
package info.cd120.mobilenurse.data.model.event

data class LocateEvent(val success: Boolean)
