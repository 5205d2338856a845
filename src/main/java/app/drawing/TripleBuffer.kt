package app.drawing

/**
 * 可扩容的 Int 缓冲区：按三个或四个一组追加，并可对三元组按范围排序
 * @param capacity 初始容量（扩容按当前容量翻倍）
 */
class TripleBuffer(capacity: Int) {
    // 动态扩容的原始存储
    var data = IntArray(capacity)

    // 已写入的 Int 个数（即下一次写入的位置）
    var size = 0

    /**
     * 添加三元组：x、y 各加上偏移后写入，再写入偏移本身
     * @param x 第一组元素基础值
     * @param y 第二组元素基础值
     * @param xOffset 统一加到x和y上的偏移量
     */
    fun addTriple(x: Int, y: Int, xOffset: Int) {
        // 自动扩容
        if (size + 3 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size++] = x + xOffset  // 第一组：加偏移
        data[size++] = y + xOffset  // 第二组：加偏移
        // Storing the raw offset lets it be recovered, since x and y are already stored shifted.
        data[size++] = xOffset       // 第三组：原始偏移值
    }
    /**
     * Writes four Ints in a row, which breaks the three-Int stride that sortRange and swapElements
     * rely on if mixed with triples.
     */
    fun addQuad(a: Int, b: Int, c: Int, d: Int) {
        // 自动扩容
        if (size + 4 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size++] = a  // 第一个Int
        data[size++] = b  // 第二个Int
        data[size++] = c  // 第三个Int
        data[size++] = d  // 第四个Int
    }

    /**
     * 排序范围：对指定范围内的三元组按 x、再按 y 升序排序（快速排序，以 to 处的三元组为基准）
     * @param from 起始三元组在 data 中的下标
     * @param to 作为基准的最后一个三元组在 data 中的下标
     */
    fun sortRange(from: Int, to: Int) {
        // 范围为空时直接返回
        if (from >= to) return
        // i 指向最后一个不大于基准的三元组，初始为 from-3
        var i = from - 3

        // 遍历从from到to的所有元素，每次移动3步
        var j = from
        // from and to must both be triple starts, since j steps by 3. Example with x values 5,2,3
        // at 0,3,6: 2 is swapped to 0, the pivot is swapped to 3, giving 2,3,5.
        while (j < to) {
            // 如果当前元素的x小于基准的x，或x相等且y不大于基准的y
            if (data[j] < data[to] ||
                (data[j] == data[to] && data[j + 1] <= data[to + 1])
            ) {
                // 扩大不大于基准的区域
                i += 3
                // 将当前元素换入该区域
                swapElements(i, j)
            }
            // 移动到下一个元素
            j += 3
        }

        // 将基准值元素移动到正确的位置
        swapElements(i + 3, to)

        // 递归地对基准值左侧的子数组进行排序
        sortRange(from, i)

        // 递归地对基准值右侧的子数组进行排序
        sortRange(i + 6, to)
    }


    /**
     * 交换两个三元组的所有成员（x/y/z）
     * @param iIndex 第一个三元组的x索引
     * @param jIndex 第二个三元组的x索引
     */
    fun swapElements(iIndex: Int, jIndex: Int) {
        // 交换x
        val tempX = data[iIndex]
        // All three Ints move together, so each offset stays with its x and y.
        data[iIndex] = data[jIndex]
        data[jIndex] = tempX
        // 交换y
        val tempY = data[iIndex + 1]
        data[iIndex + 1] = data[jIndex + 1]
        data[jIndex + 1] = tempY
        // 交换z
        val tempZ = data[iIndex + 2]
        data[iIndex + 2] = data[jIndex + 2]
        data[jIndex + 2] = tempZ
    }
}
