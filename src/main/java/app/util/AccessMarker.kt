/*
 * Its private constructor keeps code outside the class from creating instances.
 */
package app.util

class AccessMarker private constructor()
