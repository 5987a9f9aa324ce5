package com.weldazo.command;

/**
 * Response of a terminal command.
 */
public class Response
{
}
