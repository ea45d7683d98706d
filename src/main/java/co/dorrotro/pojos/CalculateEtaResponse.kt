/*
 * A ResponseBean subclass that carries one integer promise time.
 */
package co.dorrotro.pojos

class CalculateEtaResponse(val promiseTime: Int):ResponseBean()
