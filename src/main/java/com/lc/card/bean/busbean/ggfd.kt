/*
 * Immutable fastjson model with a page number, a list of strings, a list of Pr entries and a list
 * of PrType entries; each @JSONField maps a snake_case JSON key onto a camelCase property.
 */
package com.lc.card.bean.busbean

import com.alibaba.fastjson.annotation.JSONField

data class ggfd(
    @JSONField(name = "pagenum") val pagenum: Int,
    @JSONField(name = "pr_banner") val prBanner: List<String>,
    @JSONField(name = "pr_list") val prList: List<Pr>,
    @JSONField(name = "pr_type") val prType: List<PrType>
) {

    data class PrType(
        @JSONField(name = "c_content") val cContent: String,
        @JSONField(name = "c_id") val cId: String,
        @JSONField(name = "c_title") val cTitle: String
    )

    /**
     * The price is held as a String, so any arithmetic on it needs parsing first.
     */
    data class Pr(
        @JSONField(name = "lc_content") val lcContent: String,
        @JSONField(name = "lc_id") val lcId: String,
        @JSONField(name = "lc_price") val lcPrice: String,
        @JSONField(name = "lc_title") val lcTitle: String,
        @JSONField(name = "pic") val pic: String,
        @JSONField(name = "title") val title: String
    )
}
