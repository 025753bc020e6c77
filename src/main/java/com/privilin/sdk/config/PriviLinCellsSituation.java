/*
 * Holds up to nine broadcast IDs, chosen for iBeacon or passkey broadcasting, and a count of how
 * many are in use. Each constructor writes its arguments into the first slots of a fresh nine-slot
 * array that starts filled with BROADCAST_ID_FALSE. It counts the arguments that are not
 * BROADCAST_ID_FALSE, then calls compactUsedCells, which moves the real IDs to the front in their
 * original order. The copy constructor takes the slots and the count from another instance
 * instead. The getter returns the internal array itself, so writes through it change this object,
 * and setUsedCellsNum overwrites the count and blanks every slot from that index up.
 */
package com.privilin.sdk.config;

import static com.privilin.sdk.config.PriviLinBroadcastID.BROADCAST_ID_FALSE;

import java.io.Serializable;

/**
 * iBeacon广播/防篡改密码广播基站ID选择类
 *
 */
public class PriviLinCellsSituation implements Serializable {
    // 存储使用基站数目
    private int usedCellsNum = 0;
    // 存储使用的基站
    private PriviLinBroadcastID[] usedCellsSituation = {
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE,
            BROADCAST_ID_FALSE
    };

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1) {
        // Each instance builds its own array, so slots 1 to 8 keep the BROADCAST_ID_FALSE values
        // from the field initializer and only slot 0 can hold a real ID here.
        usedCellsSituation[0] = cell1;
        // The count starts from zero and goes up once for each argument that differs from
        // BROADCAST_ID_FALSE, compared by identity with !=.
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        // With one argument, compaction changes nothing, but every constructor still runs it, so
        // all of them leave the array in the same shape: real IDs first, BROADCAST_ID_FALSE after.
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2) {
        // Example: cell1 = BROADCAST_ID_FALSE and cell2 = B gives a count of 1, and compaction
        // moves B from slot 1 to slot 0, so slots 0 to count - 1 hold exactly the real IDs.
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        // Compaction must come after the counting because the count is taken from the arguments,
        // not from the array, and compaction never touches usedCellsNum.
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     * @param cell3 所使用的基站3
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2, PriviLinBroadcastID cell3) {
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsSituation[2] = cell3;
        // Example: (A, BROADCAST_ID_FALSE, C) gives a count of 2 and, after compaction, slots [A,
        // C, BROADCAST_ID_FALSE, ...].
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell3 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     * @param cell3 所使用的基站3
     * @param cell4 所使用的基站4
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2, PriviLinBroadcastID cell3,
                                   PriviLinBroadcastID cell4) {
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsSituation[2] = cell3;
        usedCellsSituation[3] = cell4;
        // Example: (FALSE, FALSE, FALSE, D) counts 1, and compaction moves D from slot 3 to slot
        // 0.
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell3 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell4 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     * @param cell3 所使用的基站3
     * @param cell4 所使用的基站4
     * @param cell5 所使用的基站5
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2, PriviLinBroadcastID cell3,
                                   PriviLinBroadcastID cell4, PriviLinBroadcastID cell5) {
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsSituation[2] = cell3;
        usedCellsSituation[3] = cell4;
        usedCellsSituation[4] = cell5;
        // Duplicate IDs are not filtered: (A, A, FALSE, FALSE, FALSE) counts 2 and keeps both
        // copies, in slots 0 and 1.
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell3 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell4 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell5 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     * @param cell3 所使用的基站3
     * @param cell4 所使用的基站4
     * @param cell5 所使用的基站5
     * @param cell6 所使用的基站6
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2, PriviLinBroadcastID cell3,
                                   PriviLinBroadcastID cell4, PriviLinBroadcastID cell5, PriviLinBroadcastID cell6) {
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsSituation[2] = cell3;
        usedCellsSituation[3] = cell4;
        usedCellsSituation[4] = cell5;
        usedCellsSituation[5] = cell6;
        // Every argument may be BROADCAST_ID_FALSE; the count then stays 0 and compaction leaves
        // all nine slots as BROADCAST_ID_FALSE.
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell3 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell4 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell5 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell6 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     * @param cell3 所使用的基站3
     * @param cell4 所使用的基站4
     * @param cell5 所使用的基站5
     * @param cell6 所使用的基站6
     * @param cell7 所使用的基站7
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2, PriviLinBroadcastID cell3,
                                   PriviLinBroadcastID cell4, PriviLinBroadcastID cell5, PriviLinBroadcastID cell6,
                                   PriviLinBroadcastID cell7) {
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsSituation[2] = cell3;
        usedCellsSituation[3] = cell4;
        usedCellsSituation[4] = cell5;
        usedCellsSituation[5] = cell6;
        usedCellsSituation[6] = cell7;
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell3 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell4 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell5 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell6 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell7 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     * @param cell3 所使用的基站3
     * @param cell4 所使用的基站4
     * @param cell5 所使用的基站5
     * @param cell6 所使用的基站6
     * @param cell7 所使用的基站7
     * @param cell8 所使用的基站8
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2, PriviLinBroadcastID cell3,
                                   PriviLinBroadcastID cell4, PriviLinBroadcastID cell5, PriviLinBroadcastID cell6,
                                   PriviLinBroadcastID cell7, PriviLinBroadcastID cell8) {
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsSituation[2] = cell3;
        usedCellsSituation[3] = cell4;
        usedCellsSituation[4] = cell5;
        usedCellsSituation[5] = cell6;
        usedCellsSituation[6] = cell7;
        usedCellsSituation[7] = cell8;
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell3 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell4 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell5 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell6 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell7 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell8 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param cell1 所使用的基站1
     * @param cell2 所使用的基站2
     * @param cell3 所使用的基站3
     * @param cell4 所使用的基站4
     * @param cell5 所使用的基站5
     * @param cell6 所使用的基站6
     * @param cell7 所使用的基站7
     * @param cell8 所使用的基站8
     * @param cell9 所使用的基站9
     */
    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2, PriviLinBroadcastID cell3,
                                   PriviLinBroadcastID cell4, PriviLinBroadcastID cell5, PriviLinBroadcastID cell6,
                                   PriviLinBroadcastID cell7, PriviLinBroadcastID cell8, PriviLinBroadcastID cell9) {
        // With nine arguments every slot is overwritten, so none of the initializer values
        // survive; compaction then closes any gaps the arguments left.
        usedCellsSituation[0] = cell1;
        usedCellsSituation[1] = cell2;
        usedCellsSituation[2] = cell3;
        usedCellsSituation[3] = cell4;
        usedCellsSituation[4] = cell5;
        usedCellsSituation[5] = cell6;
        usedCellsSituation[6] = cell7;
        usedCellsSituation[7] = cell8;
        usedCellsSituation[8] = cell9;
        usedCellsNum = 0;
        if (cell1 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell2 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell3 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell4 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell5 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell6 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell7 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell8 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        if (cell9 != BROADCAST_ID_FALSE) {
            usedCellsNum++;
        }
        compactUsedCells();
    }

    /**
     * 构造函数
     *
     * @param situation CellsSituation
     */
    public PriviLinCellsSituation(PriviLinCellsSituation situation) {
        // situation must not be null, since its getter is called at once. The nine entries are
        // copied one by one into this object's own array, so later writes through the source's
        // getter do not reach this copy, though the ID objects themselves are shared.
        usedCellsSituation[0] = situation.getUsedCellsSituation()[0];
        usedCellsSituation[1] = situation.getUsedCellsSituation()[1];
        usedCellsSituation[2] = situation.getUsedCellsSituation()[2];
        usedCellsSituation[3] = situation.getUsedCellsSituation()[3];
        usedCellsSituation[4] = situation.getUsedCellsSituation()[4];
        usedCellsSituation[5] = situation.getUsedCellsSituation()[5];
        usedCellsSituation[6] = situation.getUsedCellsSituation()[6];
        usedCellsSituation[7] = situation.getUsedCellsSituation()[7];
        usedCellsSituation[8] = situation.getUsedCellsSituation()[8];
        // The count is taken as stored in the source and is not recomputed from the copied slots;
        // compaction below reorders the slots but leaves this count as it is.
        usedCellsNum = situation.getUsedCellsNum();
        compactUsedCells();
    }

    /**
     * 使用基站压缩
     */
    private void compactUsedCells() {
        // The compacted order is built in a scratch array that starts filled with
        // BROADCAST_ID_FALSE, so every slot past the last real ID ends up blank.
        PriviLinBroadcastID[] compactUsedCells = {
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE,
                BROADCAST_ID_FALSE
        };

        // i is the next free slot in the scratch array and moves on only for a real ID, so it
        // never passes 9 and the relative order is kept. Example: [FALSE, A, FALSE, B, FALSE...]
        // ends with i = 2 and scratch [A, B, FALSE, ...].
        int i = 0;
        for (int j = 0; j < 9; j++) {
            if (usedCellsSituation[j] != BROADCAST_ID_FALSE) {
                compactUsedCells[i] = usedCellsSituation[j];
                i++;
            }
        }

        // The entries are copied back one by one instead of replacing the field, so an array
        // reference taken earlier from getUsedCellsSituation sees the compacted result.
        for (int j = 0; j < 9; j++) {
            usedCellsSituation[j] = compactUsedCells[j];
        }
    }

    /**
     * Holds the constructor's count or the value from the last setUsedCellsNum call; it is not
     * recomputed when the array is edited through its getter.
     */
    public int getUsedCellsNum() {
        return usedCellsNum;
    }

    /**
     * Returns the live internal array, not a copy, always nine long; writes to it change this
     * object and are not reflected in the count.
     */
    public PriviLinBroadcastID[] getUsedCellsSituation() {
        return usedCellsSituation;
    }

    /**
     * Overwrites the count without checking it against the slots, then blanks from slot 8 down to
     * slot usedCellsNum. Example: 3 keeps slots 0 to 2 and sets 3 to 8 to BROADCAST_ID_FALSE; 0
     * blanks all nine; 9 or more blanks nothing.
     */
    public void setUsedCellsNum(int usedCellsNum) {
        this.usedCellsNum = usedCellsNum;
        for (int i = 8; i > usedCellsNum - 1; i--) {
            usedCellsSituation[i] = BROADCAST_ID_FALSE;
        }
    }
}
