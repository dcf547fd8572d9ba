/*
 * Builds fixed OptionEntity samples in memory. Each has a code, an image key, a name and a list of
 * OptionSkuListEntity items carrying a code, a name and a price. Every call creates a new entity
 * and a new list, so callers can change a result without affecting later calls.
 */
package cn.solsarix.entity

object DataBuilder {

    /**
     * Returns an option with two SKUs priced 1200.0 and 120.0, in that order.
     */
    fun getData(): OptionEntity{
        val optionEntity = OptionEntity()
        optionEntity.code = "123"
        optionEntity.imageKey = "images/2021/2/0608d8e805a24084b065d454ecb8607a.png"
        optionEntity.name = "智享科技套装"
        val list: MutableList<OptionSkuListEntity> = mutableListOf()
        // apply runs the block with the new item as this and returns that item, so it can be added
        // to the list directly.
        val entity1 = OptionSkuListEntity().apply {
            this.code = "4452"
            this.name = "智享1"
            this.price = 1200.0
        }
        val entity2 = OptionSkuListEntity().apply {
            this.code = "5443"
            this.name = "智享2"
            this.price = 120.0
        }
        list.add(entity1)
        list.add(entity2)
        optionEntity.skuList = list
        return optionEntity
    }

    /**
     * Returns an option with a single SKU priced 88200.0.
     */
    fun getData1(): OptionEntity{
        val optionEntity = OptionEntity()
        optionEntity.code = "4329082"
        optionEntity.imageKey = "images/2021/2/52b003bd026948af857aecb1161682e6.jpeg"
        optionEntity.name = "啦啦啦套装"
        val list: MutableList<OptionSkuListEntity> = mutableListOf()
        val entity1 = OptionSkuListEntity().apply {
            this.code = "809"
            this.name = "阿娇深刻的理解阿里扩大交流"
            this.price = 88200.0
        }
        list.add(entity1)
        optionEntity.skuList = list
        return optionEntity
    }

    /**
     * Returns one SKU priced 1200.0 and reuses the same image key as getData.
     */
    fun getData2(): OptionEntity{
        val optionEntity = OptionEntity()
        optionEntity.code = "959"
        optionEntity.imageKey = "images/2021/2/0608d8e805a24084b065d454ecb8607a.png"
        optionEntity.name = "爱谁谁套餐"
        val list: MutableList<OptionSkuListEntity> = mutableListOf()
        val entity1 = OptionSkuListEntity().apply {
            this.code = "99"
            this.name = "大背头"
            this.price = 1200.0
        }
        list.add(entity1)
        optionEntity.skuList = list
        return optionEntity
    }

}
