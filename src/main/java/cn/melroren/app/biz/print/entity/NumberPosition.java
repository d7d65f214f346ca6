/*
 * Mutable holder that pairs a source value and a value with an integer position, a count and a
 * double dib; the fields are public, so callers may use them directly or through the getters and
 * setters.
 */
package cn.melroren.app.biz.print.entity;

public class NumberPosition {
    public double sourceValue;
    public double value;
    public int position;
    public int count;
    public double dib;

    /**
     * The only constructor, so every instance starts with all five values given, in field order.
     */
    public NumberPosition(double sourceValue, double value, int position, int count, double dib) {
        this.sourceValue = sourceValue;
        this.value = value;
        this.position = position;
        this.count = count;
        this.dib = dib;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getDib() {
        return dib;
    }

    public void setDib(double dib) {
        this.dib = dib;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(double sourceValue) {
        this.sourceValue = sourceValue;
    }
}
