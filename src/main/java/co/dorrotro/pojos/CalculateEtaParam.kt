/*
 * Pairs a required store id with a Coord value.
 */
package co.dorrotro.pojos

import co.dorrotro.pojos.services.Coord

class CalculateEtaParam(val storeId: String, val coord: Coord) {
}
