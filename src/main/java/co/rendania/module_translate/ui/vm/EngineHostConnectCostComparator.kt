/*
 * Orders engine hosts by ascending connect_cost, so sorting puts the cheapest host first.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.speech.EngineHost

internal val EngineHostConnectCostComparator = Comparator<EngineHost> { a, b ->
    return@Comparator compareValues(a.connect_cost, b.connect_cost)
}
