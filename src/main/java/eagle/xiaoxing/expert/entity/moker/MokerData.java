/*
 * Pairs an income summary with a people summary, both created when MokerData is constructed.
 * MokerDataIncome and MokerDataPeople are inner, non-static classes, so each instance holds a
 * reference to an enclosing MokerData and cannot be created without one. Both expose only getters,
 * so their fields stay zero unless written outside these methods.
 */
package eagle.xiaoxing.expert.entity.moker;

public class MokerData {

    /**
     * Field initializers run at construction, so a fresh MokerData already has all-zero income and
     * people figures and the getters return non-null objects.
     */
    private MokerDataIncome income = new MokerDataIncome();
    private MokerDataPeople people = new MokerDataPeople();


    /**
     * Passing null here or to setPeople makes the matching getter return null.
     */
    public void setIncome(MokerDataIncome income) {
        this.income = income;
    }

    public void setPeople(MokerDataPeople people) {
        this.people = people;
    }

    public MokerDataIncome getIncome() {
        return income;
    }

    public MokerDataPeople getPeople() {
        return people;
    }


    /**
     * Float amounts in *_inc and *_sum pairs for member, award, live, gift, package and single,
     * plus a separate total.
     */
    public class MokerDataIncome {
        private float member_inc;
        private float member_sum;
        private float award_inc;
        private float award_sum;
        private float live_inc;
        private float live_sum;
        private float gift_inc;
        private float gift_sum;
        private float package_inc;
        private float package_sum;
        private float single_inc;
        private float single_sum;
        /**
         * total is stored independently, and nothing here keeps it equal to the sum of the other
         * fields.
         */
        private float total;

        public float getAward_inc() {
            return award_inc;
        }

        public float getAward_sum() {
            return award_sum;
        }

        public float getGift_inc() {
            return gift_inc;
        }

        public float getGift_sum() {
            return gift_sum;
        }

        public float getLive_inc() {
            return live_inc;
        }

        public float getLive_sum() {
            return live_sum;
        }

        public float getMember_inc() {
            return member_inc;
        }

        public float getMember_sum() {
            return member_sum;
        }

        public float getPackage_inc() {
            return package_inc;
        }

        public float getPackage_sum() {
            return package_sum;
        }

        public float getSingle_inc() {
            return single_inc;
        }

        public float getSingle_sum() {
            return single_sum;
        }

        public float getTotal() {
            return total;
        }
    }

    /**
     * Int counts, mostly in *_sum and *_inc pairs for paid, fan, subscribe and member, plus
     * media_count, active_count and point_hour, each only readable through its getter.
     */
    public class MokerDataPeople {
        private int media_count;
        private int paid_sum;
        private int paid_inc;
        private int fan_sum;
        private int fan_inc;
        private int subscribe_sum;
        private int subscribe_inc;
        private int member_sum;
        private int member_inc;
        private int active_count;
        private int point_hour;

        public int getActive_count() {
            return active_count;
        }

        public int getFan_inc() {
            return fan_inc;
        }

        public int getFan_sum() {
            return fan_sum;
        }

        public int getMedia_count() {
            return media_count;
        }

        public int getMember_inc() {
            return member_inc;
        }

        public int getMember_sum() {
            return member_sum;
        }

        public int getPaid_inc() {
            return paid_inc;
        }

        public int getPaid_sum() {
            return paid_sum;
        }

        public int getPoint_hour() {
            return point_hour;
        }

        public int getSubscribe_inc() {
            return subscribe_inc;
        }

        public int getSubscribe_sum() {
            return subscribe_sum;
        }
    }


}
