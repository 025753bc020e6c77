/*
 * Hands out int ids from one shared atomic counter, cycling through 1 to 0xFFFFFF and retrying a
 * compare-and-set whenever threads race.
 */
package com.zendarel.adutil;

import java.util.concurrent.atomic.AtomicInteger;

/*
* 百万级id生成器
* 思路是使用整形对外传递，并且保证整型最大值不超过int32, 理论上唯一的id数不高于1600w个。
*
* */
public class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(1);
    public static int nextId() {
        int id;
        int newCount;
        do {
            id = counter.get();
            newCount = id + 1;

            // 循环计数：如果超过最大值立即重置
            if (newCount > 0xFFFFFF) {
                // A call that reads 0xFFFFFF returns it and stores 1, so the next caller gets 1.
                newCount = 1;
            }
        } while (!counter.compareAndSet(id, newCount));

        return id;
    }
}
