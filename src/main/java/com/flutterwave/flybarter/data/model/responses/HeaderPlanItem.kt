/*
 * A PlanItem that also implements the stickyheaders library's StickyHeader, carrying a pair of
 * Plan values, either of which may be null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.brandongogetap.stickyheaders.exposed.StickyHeader

class HeaderPlanItem(
    val plans: Pair<Plan?, Plan?>
) : PlanItem(), StickyHeader
