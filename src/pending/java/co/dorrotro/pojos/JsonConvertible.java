package co.dorrotro.pojos;

import com.google.gson.p_2;

public interface JsonConvertible
{
    p_2 toJson();
}
